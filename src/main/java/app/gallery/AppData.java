/*
 * Process-wide static holders for the content lists and the user's current selections, read and
 * written directly by adapters and click listeners.
 */
package app.gallery;

import java.io.File;
import java.util.ArrayList;

public abstract class AppData {
    public static ArrayList pagePaths = new ArrayList<>();
    public static ArrayList topicItems = new ArrayList<>();

    public static int selectedTopic;
    public static int selectedPage;
    public static File cacheDir;
    public static TopicSource topicSource;
    public static TopicItem selectedItem;
}
