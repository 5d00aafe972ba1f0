/*
 * Drives MainActivity under Robolectric, with a fresh activity for each test. Six parallel tables,
 * indexed by volume 0 to 2, pair each menu button with its title string, its three resource arrays
 * and its player class. The helpers click or go back and then idle the main looper, so work those
 * actions post runs before anything is checked. The tests cover start-up, list contents, playback
 * and release, an unreadable sound, the options menu and a device with no app to send with.
 */
package com.ralteza.sonidosdemiedoas;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Entry n of every table belongs to volume n, so a new volume needs an entry in all six.
     */
    private static final int[] BOTONES = {R.id.botonSonidos1, R.id.botonSonidos2, R.id.botonSonidos3};
    private static final int[] VOLUMENES = {R.string.sonidos_vol_1, R.string.sonidos_vol_2, R.string.sonidos_vol_3};
    private static final int[] TITULOS = {R.array.titulosSonidosVolumen1, R.array.titulosSonidosVolumen2, R.array.titulosSonidosVolumen3};
    private static final int[] CATEGORIAS = {R.array.categoriasSonidosVolumen1, R.array.categoriasSonidosVolumen2, R.array.categoriasSonidosVolumen3};
    private static final int[] URLS = {R.array.urlSonidosVolumen1, R.array.urlSonidosVolumen2, R.array.urlSonidosVolumen3};
    private static final Class<?>[] REPRODUCTORES = {ReproductorVolumen1.class, ReproductorVolumen2.class, ReproductorVolumen3.class};

    /**
     * A field initializer, so JUnit builds a new, fully set-up activity for each test method.
     */
    private final MainActivity actividad = Robolectric.setupActivity(MainActivity.class);

    private String[] arreglo(int id) {
        return actividad.getResources().getStringArray(id);
    }

    private static String texto(View vista, int id) {
        return ((TextView) vista.findViewById(id)).getText().toString();
    }

    /**
     * n is 0 to 2. Idling after the click lets any posted work, such as a fragment change, finish
     * before lista_sonidos is looked up.
     */
    private ListView abrirVolumen(int n) {
        actividad.findViewById(BOTONES[n]).performClick();
        shadowOf(getMainLooper()).idle();
        return actividad.findViewById(R.id.lista_sonidos);
    }

    /**
     * Idling lets the work the back press posts finish before the next check.
     */
    private void atras() {
        actividad.onBackPressed();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void alIniciarMuestraElMenuElBannerYPideElPermiso() {
        assertEquals(actividad.getString(R.string.app_name), actividad.getTitle());
        for (int n = 0; n < 3; n++) {
            assertEquals(actividad.getString(VOLUMENES[n]), texto(actividad.getWindow().getDecorView(), BOTONES[n]));
        }
        assertTrue(((FrameLayout) actividad.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
        // At start the activity must ask for storage write access with request code 1.
        ShadowActivity.PermissionsRequest pedido = shadowOf(actividad).getLastRequestedPermission();
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, pedido.requestedPermissions);
        assertEquals(1, pedido.requestCode);

        // Once the permission is granted, a second activity asks for nothing, so the prompt
        // depends on the permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        assertNull(shadowOf(Robolectric.setupActivity(MainActivity.class)).getLastRequestedPermission());

        // Destroying a set-up activity must leave the static MenuPrincipal.view null.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertNull(MenuPrincipal.view);
    }

    @Test
    public void cadaBotonAbreSuListaYAtrasVuelveAlMenu() {
        for (int n = 0; n < 3; n++) {
            ListView lista = abrirVolumen(n);
            assertEquals(actividad.getString(VOLUMENES[n]), actividad.getTitle());
            String[] titulos = arreglo(TITULOS[n]);
            String[] categorias = arreglo(CATEGORIAS[n]);
            // getView with a null convertView builds each row fresh, so row i must show title i
            // and category i.
            assertEquals(titulos.length, lista.getAdapter().getCount());
            for (int i = 0; i < titulos.length; i++) {
                View fila = lista.getAdapter().getView(i, null, lista);
                assertEquals(titulos[i], texto(fila, R.id.texto_sonido));
                assertEquals(categorias[i], texto(fila, R.id.texto_categoria));
            }
            // Back must bring back the app title and the volume's button.
            atras();
            assertEquals(actividad.getString(R.string.app_name), actividad.getTitle());
            assertTrue(actividad.findViewById(BOTONES[n]).isShown());
        }
    }

    @Test
    public void tocarUnSonidoLoReproduceYAtrasLoLiberaYVuelveALaLista() {
        // Every data source gets a default MediaInfo, which the shadow player needs before it
        // accepts a url and finishes preparing.
        ShadowMediaPlayer.setMediaInfoProvider(fuente -> new MediaInfo());
        for (int n = 0; n < 3; n++) {
            ListView lista = abrirVolumen(n);
            // Position 1 with id 1 and no row view; every expected value below is read from index
            // 1 of the volume's arrays.
            lista.performItemClick(null, 1, 1);
            // Idling runs the switch to the player and the async prepare, whose listener starts
            // playback, so isPlaying is true below.
            shadowOf(getMainLooper()).idle();
            ReproductorSonido reproductor = (ReproductorSonido) actividad.getSupportFragmentManager().findFragmentById(R.id.contenedorPrincipal);
            assertEquals(REPRODUCTORES[n], reproductor.getClass());
            assertEquals(arreglo(TITULOS[n])[1], actividad.getTitle());
            assertEquals(arreglo(TITULOS[n])[1], texto(reproductor.getView(), R.id.texto_sonido));
            assertEquals(arreglo(CATEGORIAS[n])[1], texto(reproductor.getView(), R.id.texto_categoria));
            MediaPlayer sonido = reproductor.reproductor;
            // toDataSource turns the url into the same key the shadow recorded in setDataSource.
            assertEquals(DataSource.toDataSource(arreglo(URLS[n])[1]), shadowOf(sonido).getDataSource());
            assertTrue(sonido.isPlaying());

            atras();
            // Leaving the player must release it through onDestroyView, which puts it in the END
            // state.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(sonido).getState());
            assertEquals(actividad.getString(VOLUMENES[n]), actividad.getTitle());
            assertTrue(actividad.findViewById(R.id.lista_sonidos).isShown());
            // A second back returns to the menu, so the next round starts from the buttons.
            atras();
        }
    }

    @Test
    public void unSonidoQueNoSePuedeLeerMuestraSusDatosSinSonar() {
        // setDataSource now throws for volume 1's first url; actualizarVista catches it, so the
        // texts still show but nothing plays.
        ShadowMediaPlayer.addException(DataSource.toDataSource(arreglo(URLS[0])[0]), new IOException());
        abrirVolumen(0).performItemClick(null, 0, 0);
        shadowOf(getMainLooper()).idle();
        ReproductorSonido reproductor = (ReproductorSonido) actividad.getSupportFragmentManager().findFragmentById(R.id.contenedorPrincipal);
        assertEquals(arreglo(TITULOS[0])[0], texto(reproductor.getView(), R.id.texto_sonido));
        // reproductor is not null: it is created before setDataSource fails and is never prepared.
        assertFalse(reproductor.reproductor.isPlaying());
    }

    @Test
    public void elMenuDeOpcionesCalificaSugiereCompartePoliticasYAcercaDe() {
        // Menu items 1 to 5: rate, suggest, share, privacy policy, about.
        ShadowActivity sombra = shadowOf(actividad);
        sombra.clickMenuItem(R.id.item1);
        Dialog calificar = ShadowDialog.getLatestDialog();
        // Sending the rating must open webApp in a view intent and close the dialog.
        calificar.findViewById(R.id.botonEnviarCalificacion).performClick();
        Intent intent = sombra.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(actividad.getString(R.string.webApp)), intent.getData());
        assertFalse(calificar.isShowing());

        // The suggestion is a plain-text send with the comentarios subject and the developer
        // address as a one-element array.
        sombra.clickMenuItem(R.id.item2);
        intent = sombra.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals(actividad.getString(R.string.comentarios), intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(new String[]{actividad.getString(R.string.correoDesarrollador)}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));

        sombra.clickMenuItem(R.id.item3);
        intent = sombra.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals(actividad.getString(R.string.app_name), intent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is tituloCompartir, a newline, then webApp.
        assertEquals(actividad.getString(R.string.tituloCompartir) + "\n" + actividad.getString(R.string.webApp), intent.getStringExtra(Intent.EXTRA_TEXT));

        sombra.clickMenuItem(R.id.item4);
        intent = sombra.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(actividad.getString(R.string.webPoliticas)), intent.getData());

        sombra.clickMenuItem(R.id.item5);
        Dialog acercade = ShadowDialog.getLatestDialog();
        // About must be a new dialog, still showing, with no title bar.
        assertNotSame(calificar, acercade);
        assertTrue(acercade.isShowing());
        assertTrue(acercade.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
    }

    @Test
    public void sinAppParaEnviarSugerirYCompartirNoHacenNada() {
        // startActivity is checked against installed apps, and here no app handles a send; the
        // activity must record no send intent and keep running.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(actividad).clickMenuItem(R.id.item2);
        shadowOf(actividad).clickMenuItem(R.id.item3);
        // Drains every recorded start; other intents may appear, only ACTION_SEND may not.
        for (Intent intent; (intent = shadowOf(actividad).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_SEND, intent.getAction());
        }
        assertFalse(actividad.isFinishing());
    }
}
