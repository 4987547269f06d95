/*
 * Reads typed values out of Gson trees without throwing on absent or mistyped members.
 * Element-level checks such as isNumber(JsonElement) form the base. The object-and-key variants
 * first call containsElement and then delegate to those checks, and each getXOrDefault converts
 * the value only when the matching check passes. The getX forms pass null as the default, so they
 * return null for anything missing or of the wrong kind. parseFile loads a resource through
 * ResourceManager.instance and parses it, falling back to an empty object on any failure.
 */
package org.zalvetro.custommodel.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;

import net.minecraft.util.ResourceLocation;

import org.zalvetro.custommodel.resource.ResourceManager;

public class JsonParserUtils
{
    /**
     * Returns a fresh empty object rather than null for anything that is not a JSON object, so
     * callers can chain keyed lookups on the result without null checks.
     */
    public static JsonObject getObjectOrEmpty(final JsonElement element)
    {
        if (isObject(element))
        {
            return element.getAsJsonObject();
        }
        else
        {
            return new JsonObject();
        }
    }

    /**
     * Only a JSON number qualifies. A string such as "5", a boolean or a member holding JSON null
     * yields def, with no attempt to convert it.
     */
    public static Integer getIntegerOrDefault(final JsonObject object, final String path, final Integer def)
    {
        if (isNumber(object, path))
        {
            return object.get(path).getAsInt();
        }
        else
        {
            return def;
        }
    }

    public static Double getDoubleOrDefault(final JsonObject object, final String path, final Double def)
    {
        if (isNumber(object, path))
        {
            return object.get(path).getAsDouble();
        }
        else
        {
            return def;
        }
    }

    public static Float getFloatOrDefault(final JsonObject object, final String path, final Float def)
    {
        if (isNumber(object, path))
        {
            return object.get(path).getAsFloat();
        }
        else
        {
            return def;
        }
    }

    /**
     * Only a string primitive qualifies, so a numeric member such as 5 returns def even though
     * Gson could render it as text.
     */
    public static String getStringOrDefault(final JsonObject object, final String path, final String def)
    {
        if (isString(object, path))
        {
            return object.get(path).getAsString();
        }
        else
        {
            return def;
        }
    }

    public static Boolean getBooleanOrDefault(final JsonObject object, final String path, final Boolean def)
    {
        if (isBoolean(object, path))
        {
            return object.get(path).getAsBoolean();
        }
        else
        {
            return def;
        }
    }

    /**
     * Follows the same rules as the keyed overloads, applied to an element the caller already
     * holds; a null element yields def.
     */
    public static Integer getIntegerOrDefault(final JsonElement element, final Integer def)
    {
        if (isNumber(element))
        {
            return element.getAsInt();
        }
        else
        {
            return def;
        }
    }

    public static Double getDoubleOrDefault(final JsonElement element, final Double def)
    {
        if (isNumber(element))
        {
            return element.getAsDouble();
        }
        else
        {
            return def;
        }
    }

    public static Float getFloatOrDefault(final JsonElement element, final Float def)
    {
        if (isNumber(element))
        {
            return element.getAsFloat();
        }
        else
        {
            return def;
        }
    }

    public static String getStringOrDefault(final JsonElement element, final String def)
    {
        if (isString(element))
        {
            return element.getAsString();
        }
        else
        {
            return def;
        }
    }

    public static Boolean getBooleanOrDefault(final JsonElement element, final Boolean def)
    {
        if (isBoolean(element))
        {
            return element.getAsBoolean();
        }
        else
        {
            return def;
        }
    }

    /**
     * Returns null both when the key is absent and when its value is not a number, so callers
     * cannot tell those two cases apart.
     */
    public static Integer getInteger(final JsonObject object, final String path)
    {
        return getIntegerOrDefault(object, path, null);
    }

    public static Double getDouble(final JsonObject object, final String path)
    {
        return getDoubleOrDefault(object, path, null);
    }

    public static Float getFloat(final JsonObject object, final String path)
    {
        return getFloatOrDefault(object, path, null);
    }

    public static String getString(final JsonObject object, final String path)
    {
        return getStringOrDefault(object, path, null);
    }

    public static Boolean getBoolean(final JsonObject object, final String path)
    {
        return getBooleanOrDefault(object, path, null);
    }

    public static Integer getInteger(final JsonElement element)
    {
        return getIntegerOrDefault(element, null);
    }

    public static Double getDouble(final JsonElement element)
    {
        return getDoubleOrDefault(element, null);
    }

    public static Float getFloat(final JsonElement element)
    {
        return getFloatOrDefault(element, null);
    }

    public static String getString(final JsonElement element)
    {
        return getStringOrDefault(element, null);
    }

    public static Boolean getBoolean(final JsonElement element)
    {
        return getBooleanOrDefault(element, null);
    }

    /**
     * Unlike getObjectOrEmpty, an absent key or a non-array value gives null, so the result must
     * be checked before iterating.
     */
    public static JsonArray getArray(final JsonObject object, final String path)
    {
        if (isArray(object, path))
        {
            return object.get(path).getAsJsonArray();
        }
        else
        {
            return null;
        }
    }

    public static JsonObject getObject(final JsonObject object, final String path)
    {
        if (isObject(object, path))
        {
            return object.get(path).getAsJsonObject();
        }
        else
        {
            return null;
        }
    }

    /**
     * The keyed checks reach object.get only after containsElement has confirmed the member. A
     * member present with a JSON null value passes that step but then fails the type check.
     */
    public static boolean isNumber(final JsonObject object, final String path)
    {
        if (containsElement(object, path))
        {
            return isNumber(object.get(path));
        }
        else
        {
            return false;
        }
    }

    public static boolean isBoolean(final JsonObject object, final String path)
    {
        if (containsElement(object, path))
        {
            return isBoolean(object.get(path));
        }
        else
        {
            return false;
        }
    }

    public static boolean isString(final JsonObject object, final String path)
    {
        if (containsElement(object, path))
        {
            return isString(object.get(path));
        }
        else
        {
            return false;
        }
    }

    public static boolean isArray(final JsonObject object, final String path)
    {
        if (containsElement(object, path))
        {
            return isArray(object.get(path));
        }
        else
        {
            return false;
        }
    }

    public static boolean isObject(final JsonObject object, final String path)
    {
        if (containsElement(object, path))
        {
            return isObject(object.get(path));
        }
        else
        {
            return false;
        }
    }

    /**
     * A JSON null element is not a primitive, so it reports false here just as a Java null does.
     */
    public static boolean isNumber(final JsonElement element)
    {
        return ((element != null) && element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber());
    }

    public static boolean isBoolean(final JsonElement element)
    {
        return ((element != null) && element.isJsonPrimitive() && element.getAsJsonPrimitive().isBoolean());
    }

    public static boolean isString(final JsonElement element)
    {
        return ((element != null) && element.isJsonPrimitive() && element.getAsJsonPrimitive().isString());
    }

    public static boolean isArray(final JsonElement element)
    {
        return ((element != null) && element.isJsonArray());
    }

    public static boolean isObject(final JsonElement element)
    {
        return ((element != null) && element.isJsonObject());
    }

    /**
     * path is a single member name checked with has, not a route through nested objects, so "a.b"
     * matches only a key with exactly that name. A null object, a null path or an empty path
     * counts as absent.
     */
    public static boolean containsElement(final JsonObject object, final String path)
    {
        return ((object != null) && (path != null) && !path.isEmpty() && object.has(path));
    }

    public static JsonElement parseFile(ResourceLocation resourceLocation)
    {
        // try-with-resources closes the reader whether or not parsing succeeds; without a given
        // charset, the reader decodes with the platform default.
        try (Reader reader = new InputStreamReader(ResourceManager.instance.getResourceAsStream(resourceLocation)))
        {
            return new JsonParser().parse(reader);
        }
        catch (final Exception e)
        {
            // Any failure, such as a null stream or malformed JSON, is printed and replaced by an
            // empty object, so callers get the same result as for a file holding {}.
            e.printStackTrace();
            return new JsonObject();
        }
    }
}
