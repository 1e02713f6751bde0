/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase). The local tree never
 * fails a read, so no error is ever made; the type is here for the listeners' onCancelled.
 */
package com.google.firebase.database;

public class DatabaseError {
}
