/*
 * Walks the generated R class by reflection, checking that every resource id maps back to its type
 * and entry name and actually loads. It then passes one synthetic attribute set through three
 * styleables to confirm that their index constants pick the right values. Both tests share one
 * application Context and its Resources.
 */
package com.ixtetor.touchguitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyIdInRResolvesToItsResource() throws Exception {
        int count = 0;
        for (Class<?> type : R.class.getClasses()) {
            // R.styleable holds int arrays and index offsets rather than resource ids, so its
            // fields cannot be looked up as resources.
            if (type == R.styleable.class) continue;
            String typeName = type.getSimpleName();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // R turns the dots in style names into underscores, so they are put back before
                // the names are compared. For example, field Theme_App expects entry Theme.App.
                String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
                assertEquals(name, typeName, res.getResourceTypeName(id));
                assertEquals(name, res.getResourceEntryName(id));
                switch (typeName) {
                    case "string": assertFalse(name, res.getString(id).isEmpty()); break;
                    case "color": assertNotNull(name, res.getColorStateList(id, null)); break;
                    // The value is ignored; the call only has to succeed without throwing.
                    case "integer": res.getInteger(id); break;
                    case "drawable": case "mipmap": assertNotNull(name, res.getDrawable(id, null)); break;
                    case "xml":
                        XmlResourceParser xml = res.getXml(id);
                        // Reading up to the first start tag shows that the compiled XML parses and
                        // has a root element.
                        while (xml.next() != XmlResourceParser.START_TAG) { }
                        break;
                    default: break;
                }
                count++;
            }
        }
        // The total count of fields in every nested R class except styleable. Adding or removing
        // any resource changes it, so this number must be updated.
        assertEquals(133, count);
    }

    @Test
    public void styleablesReadTheirAttributesThroughTheirIndexes() {
        // One attribute set carries the attributes for all three styleables. Each
        // obtainStyledAttributes call reads only the ones its array lists.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "BANNER")
                .addAttribute(R.attr.adSizes, "BANNER,FLUID")
                .addAttribute(R.attr.adUnitId, "unit")
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
                .addAttribute(R.attr.imageAspectRatio, "1.5")
                .addAttribute(R.attr.circleCrop, "true")
                .addAttribute(R.attr.buttonSize, "icon_only")
                .addAttribute(R.attr.colorScheme, "light")
                .addAttribute(R.attr.scopeUris, "profile")
                .build();

        TypedArray ads = app.obtainStyledAttributes(attrs, R.styleable.AdsAttrs);
        assertEquals("BANNER", ads.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("BANNER,FLUID", ads.getString(R.styleable.AdsAttrs_adSizes));
        assertEquals("unit", ads.getString(R.styleable.AdsAttrs_adUnitId));

        TypedArray image = app.obtainStyledAttributes(attrs, R.styleable.LoadingImageView);
        // Enum attributes come back as the integer their declaration assigns to the name. This
        // pins "adjust_height" to 2, and further down "icon_only" to 2 and "light" to 1.
        assertEquals(2, image.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
        // A zero delta is enough because 1.5 is exactly representable as a float.
        assertEquals(1.5f, image.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0f), 0f);
        assertTrue(image.getBoolean(R.styleable.LoadingImageView_circleCrop, false));

        TypedArray button = app.obtainStyledAttributes(attrs, R.styleable.SignInButton);
        assertEquals(2, button.getInt(R.styleable.SignInButton_buttonSize, -1));
        assertEquals(1, button.getInt(R.styleable.SignInButton_colorScheme, -1));
        assertEquals("profile", button.getString(R.styleable.SignInButton_scopeUris));
    }
}
