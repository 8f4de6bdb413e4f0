/*
 * Launches the app from its launcher intent, checks that the main menu's buttons, pictures and
 * banner are shown with the first piece set checked, then draws the window's decor view into a
 * bitmap and saves it as a PNG. Native graphics mode makes that drawing produce real pixels.
 */
package com.ixnono.tictactoe;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RadioButton;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone's launcher does and saves the main menu to target/screens/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void launcherOpensTheMainMenu() throws Exception {
		Activity menu = Screens.launch();

		for (int id : new int[] {R.id.button1, R.id.button2, R.id.button3, R.id.imageView1, R.id.imageView2,
				R.id.imageView3, R.id.imageView4, R.id.adView}) {
			// isShown is true only if the view and all its ancestors are visible.
			assertTrue(menu.findViewById(id).isShown());
		}
		assertTrue(((RadioButton) menu.findViewById(R.id.main_g1_radio0)).isChecked());

		View screen = menu.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		File file = new File("target/screens/main.png");
		// Creates target/screens when it is missing; an existing folder is left as it is.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
