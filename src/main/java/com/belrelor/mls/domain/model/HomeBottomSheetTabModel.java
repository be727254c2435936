/*
 * Builds HomeBottomSheetMenu entries from a compiled Android XML resource. parseMenu reads the
 * pull-parser events of resource id in order and creates one menu per "item" start tag, appending
 * it to the caller's list. It passes the parser to parseAttribute, which fills that menu's title
 * and icon from attributes holding resource references. loadMenus returns a new list on each call.
 */
package com.belrelor.mls.domain.model;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;

import com.belrelor.mls.domain.entity.HomeBottomSheetMenu;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HomeBottomSheetTabModel {

    private static final String XML_TAG_TAB = "tab";
    /**
     * Only start tags with this name produce a menu; all other start tags are passed over.
     */
    private static final String XML_TAG_ITEM = "item";

    /**
     * Compared against each attribute name on an item tag; attributes with any other name are
     * ignored.
     */
    private static final String XML_ATTRIBUTE_NAME = "name";
    private static final String XML_ATTRIBUTE_ICON = "icon";

    public List<HomeBottomSheetMenu> loadMenus(Context context, int id) {
        List<HomeBottomSheetMenu> menus = new ArrayList<>();

        return menus;
    }

    /**
     * Fills the caller-owned menus list in document order. Because the pull parser is flat, items
     * nested inside any other element are still found.
     */
    private void parseMenu(Context context, List<HomeBottomSheetMenu> menus, int id) {
        XmlResourceParser xmlResourceParser = context.getResources().getXml(id);

        try {
            while (true) {
                int state = xmlResourceParser.next();

                // Text and other events that match none of these checks also fall through to the
                // next loop pass.
                if (state == XmlPullParser.START_DOCUMENT || state == XmlPullParser.END_TAG) {
                    continue;
                }

                if (state == XmlPullParser.START_TAG) {
                    if (XML_TAG_ITEM.equals(xmlResourceParser.getName())) {
                        HomeBottomSheetMenu menu = new HomeBottomSheetMenu();
                        // XmlResourceParser extends AttributeSet, so the parser itself serves as
                        // the attribute source for the current start tag.
                        parseAttribute(context, menu, xmlResourceParser);
                        menus.add(menu);
                    }
                    continue;
                }

                if (state == XmlPullParser.END_DOCUMENT) {
                    break;
                    // parse success
                }
            }
        } catch (XmlPullParserException ex) {
            // On a parse or read failure the stack trace is printed and the method returns,
            // leaving in menus whatever items were added before the failure.
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Walks every attribute of the current tag; if the same name appears twice, the later value
     * overwrites the earlier one.
     */
    private void parseAttribute(Context context, HomeBottomSheetMenu menu, AttributeSet attributeSet) {
        for (int i = 0; i < attributeSet.getAttributeCount(); i ++) {
            String attr = attributeSet.getAttributeName(i);

            if (XML_ATTRIBUTE_NAME.equals(attr)) {
                // getAttributeResourceValue returns the default 0 when the attribute is not a
                // resource reference. The string is resolved at once, so the menu stores text
                // rather than an id.
                int resId = attributeSet.getAttributeResourceValue(i, 0);
                menu.setTitle(context.getString(resId));
            }
            else if (XML_ATTRIBUTE_ICON.equals(attr)) {
                int resId = attributeSet.getAttributeResourceValue(i, 0);
                // The icon is kept as a raw resource id and is not loaded here.
                menu.setThumbnailResId(resId);
            }
        }
    }
}
