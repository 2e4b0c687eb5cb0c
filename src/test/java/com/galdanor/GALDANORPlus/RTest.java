/*
 * Walks every inner class of R by reflection and checks that each id maps back to a resource of
 * the same type and name, then loads that resource in a way that suits its type. An inner class's
 * simple name must match the resource type name. Any type not handled in the switch fails through
 * the default branch, so adding a new kind of resource needs a case here.
 */
package com.galdanor.GALDANORPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.BitmapFactory;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  @Test
  public void everyIdResolvesToItsResourceAndLoads() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String kind = type.getSimpleName();
      for (Field field : type.getDeclaredFields()) {
        // The fields are static ints, so the reflective read takes a null receiver.
        int id = field.getInt(null);
        assertEquals(kind, res.getResourceTypeName(id));
        // R field names use underscores where resource names have dots, so the style entry
        // Theme.App.SplashScreen is the field Theme_App_SplashScreen.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
        switch (kind) {
          case "string": assertNotNull(res.getString(id)); break;
          case "color": res.getColor(id, null); break;
          // Every integer resource must hold this one value, so adding an integer with any other
          // value fails.
          case "integer": assertEquals(8081, res.getInteger(id)); break;
          // A null decode fails the test and is reported under the field name.
          case "drawable": case "mipmap": assertNotNull(field.getName(), BitmapFactory.decodeResource(res, id)); break;
          // Opening the stream proves the raw file can be read, and closing it releases the stream
          // at once.
          case "raw": res.openRawResource(id).close(); break;
          // Applying the style to a fresh theme resolves it without touching the application's own
          // theme.
          case "style": res.newTheme().applyStyle(id, true); break;
          case "xml":
            XmlResourceParser parser = res.getXml(id);
            // Reading through to END_DOCUMENT makes the parser walk the whole compiled XML file.
            while (parser.next() != XmlPullParser.END_DOCUMENT) {}
            break;
          default: throw new AssertionError("unexpected resource type " + kind);
        }
      }
    }
  }
}
