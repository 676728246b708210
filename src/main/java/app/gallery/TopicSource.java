package app.gallery;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The page images of one menu: the files of the asset folder named after the menu image's path
 * without its extension.
 */
public final class TopicSource {
    public final ArrayList<String> paths = new ArrayList<>();

    public TopicSource(AssetManager assets, String menu) {
        // For example, "menus/a.png" gives the folder "menus/a". A menu path with no dot throws
        // StringIndexOutOfBoundsException, because lastIndexOf returns -1.
        String folder = menu.substring(0, menu.lastIndexOf('.'));
        try {
            for (String name : assets.list(folder)) {
                paths.add(folder + "/" + name);
            }
        } catch (IOException e) {
            // An unreadable folder leaves the menu without pages.
        }
        // Sorted as strings, so "p10" comes before "p2".
        Collections.sort(paths);
    }

    public ArrayList getPaths() {
        return paths;
    }
}
