/*
 * Walks the app's first screens in order: the guide, the login screen that the guide's login
 * button starts, then the home screen after a login. For each screen, show idles the looper,
 * gathers the visible texts depth-first from the decor view, and prints them. It then draws the
 * whole window into an ARGB bitmap and writes that bitmap as a PNG.
 */
package com.belvalin.ismileTeacher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalin.ismileTeacher.activity.LoginActivity;
import com.belvalin.ismileTeacher.activity.SmileGuideActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command: the stand-in server, then the launcher as the app starts it; prints what each screen
 * shows and writes it as a PNG (target/start-*.png). Not part of the test suite (its name matches no test pattern).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestCase {

    @Test
    public void start() throws IOException {
        SmileGuideActivity guide = open(SmileGuideActivity.class, new Intent(Intent.ACTION_MAIN));
        show(guide, "guide");
        click(guide, R.id.guide_login);
        show(follow(guide, LoginActivity.class), "login");
        // logIn waits for the success toast and then opens the home screen the login started.
        show(logIn("13800000001", "123456"), "home");
    }

    private void show(Activity screen, String name) throws IOException {
        // Idles first so pending layout and data callbacks have run before the texts are read and
        // the window drawn.
        idle();
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts);
        // Sized from the laid-out decor view; the qualifiers give 360x640dp at xhdpi (2x), so
        // 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist there.
        try (FileOutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: target/start-" + name + ".png");
    }

    private void collect(View view, StringBuilder texts) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText reports its hint instead, so an empty password field shows its
            // hint; other TextViews report their text, and empty ones are dropped below.
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.append('[').append(shown).append("] ");
            }
        }
        if (view instanceof ViewGroup) {
            // Recurses in child order, so texts appear in view-tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
