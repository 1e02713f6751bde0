/*
 * Declares the class CountriesList, which has no fields, methods or behavior.
 */
package utils;

public class CountriesList {

}
