package utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads the asset font fonts/<name>.ttf once and keeps it, so every caller shares one Typeface per
 * name. A font that cannot be loaded gives null, and callers then keep their default typeface.
 */
public class Typefaces {

    private static final HashMap<String, Typeface> cache = new HashMap<>();

    public static Typeface get(Context c, String name) {
        synchronized (cache) {
            if (!cache.containsKey(name)) {
                try {
                    cache.put(name, Typeface.createFromAsset(c.getAssets(), "fonts/" + name + ".ttf"));
                } catch (Exception e) {
                    return null;
                }
            }
            return cache.get(name);
        }
    }
}
