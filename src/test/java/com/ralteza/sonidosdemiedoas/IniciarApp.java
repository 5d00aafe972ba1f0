/*
 * main runs the one test through JUnitCore and turns its result into the exit code. iniciar builds
 * the activity, walks the window's decor view tree for texts, then draws that tree into a bitmap
 * that is compressed to a file.
 */
package com.ralteza.sonidosdemiedoas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a phone would, under Robolectric: prints the title and the texts on screen and
 * saves the screen to target/pantalla.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IniciarApp {
    public static void main(String[] args) {
        // Tells Robolectric to instrument the Android classes at run time rather than use prebuilt
        // jars; it has to be set before runClasses starts the runner.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Exit code 0 when the test passed and 1 otherwise, so a calling script can check the run.
        System.exit(JUnitCore.runClasses(IniciarApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void iniciar() throws Exception {
        MainActivity actividad = Robolectric.setupActivity(MainActivity.class);
        System.out.println("Título: " + actividad.getTitle());
        View pantalla = actividad.getWindow().getDecorView();
        imprimirTextos(pantalla);
        // The bitmap takes the decor view's laid-out size, and createBitmap throws if that width
        // or height is zero; NATIVE graphics mode gives the draw real pixels.
        Bitmap imagen = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
        pantalla.draw(new Canvas(imagen));
        try (FileOutputStream archivo = new FileOutputStream("target/pantalla.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            imagen.compress(Bitmap.CompressFormat.PNG, 100, archivo);
        }
        System.out.println("Pantalla guardada en target/pantalla.png");
    }

    private static void imprimirTextos(View vista) {
        // isShown needs every ancestor visible too, so texts inside hidden groups are skipped; a
        // Button is a TextView, so button labels print.
        if (vista instanceof TextView && vista.isShown()) {
            System.out.println(((TextView) vista).getText());
        } else if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                imprimirTextos(((ViewGroup) vista).getChildAt(i));
            }
        }
    }
}
