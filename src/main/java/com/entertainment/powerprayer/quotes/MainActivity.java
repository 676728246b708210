package com.entertainment.powerprayer.quotes;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.memory.BitmapPoolType;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.platform.PlatformDecoderOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.gallery.AppData;
import app.gallery.AppInterfaces;
import app.gallery.CrashLogger;
import app.gallery.GalleryFragment;
import app.gallery.GlobalState;
import app.gallery.MenuFragment;
import app.gallery.PageFragment;
import app.gallery.TopicItem;
import app.media.AdController;

/**
 * The start: loads the shipped topics, asks for the first interstitial and shows the home screen
 * once that load ends; then swaps the home, menu and page screens.
 */
public class MainActivity extends FragmentActivity implements AppInterfaces {
    /** The screen shown: 0 home, 1 a topic's menus, 2 a menu's pages. */
    public static int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installed first, so failures during the setup below reach it too.
        Thread.setDefaultUncaughtExceptionHandler(new CrashLogger());
        ImagePipelineConfig.Builder config = ImagePipelineConfig.newBuilder(this)
                .setPoolFactory(new PoolFactory(PoolConfig.newBuilder()
                        .setBitmapPoolType(BitmapPoolType.DUMMY).build()))
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER);
        config.experiment().setNativeCodeDisabled(true);
        config.experiment().setPlatformDecoderOptions(new PlatformDecoderOptions(true, true));
        // Fresco must be initialized before any drawee view is inflated, so this runs before the
        // first screen.
        Fresco.initialize(this, config.build(), null, false);
        // The topics are read before the ad controller starts, because the end of its first load
        // opens the home screen.
        loadTopics();
        GlobalState.adManager = new AdController(this, this);
    }

    /** Reads assets/topics.json into AppData: one TopicItem and one image path per topic. */
    private void loadTopics() {
        // Cleared first, so a recreated activity does not append the topics a second time.
        AppData.topicItems.clear();
        AppData.pagePaths.clear();
        try (InputStream in = getAssets().open("topics.json")) {
            JSONArray topics = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < topics.length(); i++) {
                JSONObject topic = topics.getJSONObject(i);
                // isNull is true when the key is missing as well as when it is JSON null. Either
                // way the icon is null.
                String icon = topic.isNull("topic_icon") ? null : topic.getString("topic_icon");
                JSONArray list = topic.getJSONArray("menus");
                ArrayList<String> menus = new ArrayList<>();
                for (int j = 0; j < list.length(); j++) {
                    menus.add(list.getString(j));
                }
                // topicItems and pagePaths stay index-aligned: entry i of each is topic i. A
                // missing topic_title or menus throws JSONException.
                AppData.topicItems.add(new TopicItem(topic.getString("topic_title"), icon, menus));
                AppData.pagePaths.add(icon);
            }
        } catch (IOException | JSONException e) {
            // Unreadable data stops the start instead of showing an empty home.
            throw new IllegalStateException("Unreadable topic data", e);
        }
    }

    private void show(Fragment fragment, int screen) {
        // Set before the commit, which only runs later on the main looper.
        state = screen;
        FragmentManager manager = getSupportFragmentManager();
        if (screen == 0) {
            // Home empties the back stack, so back from home leaves the app. Menu and page screens
            // are pushed, so back returns to the previous screen.
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            manager.beginTransaction().replace(android.R.id.content, fragment).commit();
        } else {
            manager.beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit();
        }
    }

    public void openHome() {
        show(new GalleryFragment(), 0);
    }

    public void openMenu() {
        show(new MenuFragment(), 1);
    }

    public void openPage() {
        show(new PageFragment(), 2);
    }

    /** The first interstitial load ended (loaded, failed or failed to show). */
    public void onAdFinished() {
        openHome();
    }

    /** No first interstitial could be asked for (ads off, one already loaded, or a load in flight). */
    public void continueAfterAd() {
        openHome();
    }

    /** A pager asked for a page past its list: back to the home screen. */
    public void handleMissingPage() {
        openHome();
    }
}
