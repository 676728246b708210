/*
 * Value type for one topic, holding a title, an icon and a list of menu paths; equality, hashing
 * and text form all use these three fields.
 */
package app.gallery;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TopicItem {
    public final String topicTitle;
    public final String topicIcon;
    public final ArrayList<String> menus;

    public TopicItem(String title, String icon, ArrayList<String> menus) {
        this.topicTitle = title;
        this.topicIcon = icon;
        this.menus = menus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof TopicItem)) {
            return false;
        } else {
            TopicItem item = (TopicItem) obj;
            String title = item.topicTitle;
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so menus
            // lists compare element by element.
            if (!Intrinsics.areEqual(this.topicTitle, title)) {
                return false;
            }  else if (!Intrinsics.areEqual(this.topicIcon, item.topicIcon)) {
                return false;
            }  else if (!Intrinsics.areEqual(this.menus, item.menus)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Fields combine as (title*31 + icon)*31 + menus, the same fields equals compares, so
        // equal items hash alike.
        int res = this.topicTitle.hashCode();
        res = res * 31 + this.topicIcon.hashCode();
        return res * 31 + this.menus.hashCode();
    }

    @Override
    public final String toString()  {
        // e.g. Item(topic_title=Faith, topic_icon=f.png, menus=[a.jpg, b.jpg]).
        return "Item(topic_title=" + this.topicTitle + ", topic_icon=" + this.topicIcon + ", " + "menus=" + this.menus + ')' ;
    }
}
