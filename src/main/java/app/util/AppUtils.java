/*
 * Static helpers for integer and float rescaling, string concatenation into new or caller-supplied
 * builders, loading drawables and colours from resources, and logging.
 */
package app.util;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.startapp.android.publish.adsCommon.h.f_2;

import app.base.BaseActivity;

import data.ListEntry;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class AppUtils {
    /**
     * Computes (value - inMin) * inMax / outMax in int arithmetic. The product comes first and the
     * division truncates toward zero: value 7, inMin 2, inMax 10, outMax 5 gives 5 * 10 / 5 = 10.
     * An outMax of 0 throws ArithmeticException.
     */
    public static int scaleRatio(int value, int inMin, int inMax, int outMax) {
        return (value - inMin) * inMax / outMax;
    }

    /**
     * Float form with no division: value 3, inMin 1, inMax 2, outMin 0.5 gives 2 * 2 + 0.5 = 4.5.
     */
    public static float scaleOffset(float value, float inMin, float inMax, float outMin) {
        return (value - inMin) * inMax + outMin;
    }

    /**
     * Adds the object to the list, then returns a fresh ListEntry that has no link to the list or
     * the object.
     */
    public static ListEntry addEntry(List list, Object object) {
        list.add(object);
        return new ListEntry();
    }

    public static String appendLayoutInfo(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.toString());
        return sb.toString();
    }

    public static String joinWithNumber(String prefix, int number) {
        return prefix + number;
    }

    public static String joinWithObject(String prefix, Object object) {
        return prefix + object;
    }

    public static String joinThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * These append helpers modify the caller's builder and return its whole contents, including
     * anything appended earlier.
     */
    public static String appendObjectAndSuffix(StringBuilder sb, Object object, String suffix) {
        sb.append(object);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Returns the builder itself so callers can keep appending, as ShareNativeAdListener does with
     * an error message.
     */
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    public static StringBuilder newBuilderWith(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static void setImageFromResource(BaseActivity activity, int resId, ImageView imageView) {
        imageView.setImageDrawable(activity.getResources().getDrawable(resId));
    }

    public static void setTextColorFromResource(BaseActivity activity, int resId, TextView textView) {
        textView.setTextColor(activity.getResources().getColor(resId));
    }

    /**
     * The exception's toString is added after whatever the builder already holds, and the combined
     * text is logged at error level.
     */
    public static void logError(Exception e, StringBuilder sb, String tag) {
        sb.append(e.toString());
        Log.e(tag, sb.toString());
    }

    public static void logDebugValue(String label, int value, String tag) {
        Log.d(tag, label + value);
    }

    public static void logVerbose(String label, Object object, String tag) {
        Log.v(tag, label + object);
    }

    public static void reportError(Throwable throwable, Context context) {
        new f_2(throwable).a(context);
    }

    public static String concatObjectWithSuffix(String prefix, Object object, String suffix) {
        return prefix + object + suffix;
    }

    public static void appendToBuilder(String prefix, String value) {
        new StringBuilder(prefix).append(value);
    }

    public static String concatPair(String a, String b) {
        return a + b;
    }
}
