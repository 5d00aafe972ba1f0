package com.ralteza.sonidosdemiedoas;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Hosts every screen in R.id.contenedorPrincipal and implements the three list callbacks, so each
 * list can hand its tapped row to the matching player.
 */
public class MainActivity extends AppCompatActivity implements ListaVolumen1.InterfaceVolumen1 ,ListaVolumen2.InterfaceVolumen2 ,ListaVolumen3.InterfaceVolumen3{
    // Actividad principal que albergará todo el aplicativo
    private AdView adView;
    private FrameLayout frameLayout;
    Notificaciones notificaciones;
    private AdView madView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Es el método onCreate que permite cargar el activity main del app
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Pide permiso de almacenamiento externo al sistema operativo
        isStoragePermissionGranted();

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        //Carga los anuncios publicitarios
        frameLayout = findViewById(R.id.banner);
        // Create an ad.
        adView = new AdView(this);
        // The unit id is set before the view is attached and before any load is requested.
        adView.setAdUnitId(getString(R.string.anuncioBanner));
        frameLayout.addView(adView);
        CargadelBanner();

        // On recreation the fragment manager restores the fragment already shown, so adding the
        // menu again would stack a second copy.
        if (savedInstanceState == null) {
            //La primera vez se carga el menú principal
            getSupportFragmentManager().beginTransaction().replace(R.id.contenedorPrincipal, new MenuPrincipal()).commit();
            notificaciones = Notificaciones.getInstance();
        }
    }

    /**
     * Dependiendo de la versión solicita permiso para guardar en almacenamiento externo debes pedir permiso al sistema operativo
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // The request is asynchronous. False only means the system dialog was shown, not
                // that the user refused; the answer arrives later under request code 1.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu lateral con las opciones del app
        getMenuInflater().inflate(R.menu.menu_lateral, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Ítem en el optionMenu
        switch (item.getItemId()) {
            case R.id.item1:{// Ayúdanos calificando
                final Dialog dialog = new Dialog(this);
                // Must come before setContentView, because a window feature cannot be requested
                // once content has been added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.mensaje_calificar_app);
                Button btEnviarCalificacion;
                btEnviarCalificacion = dialog.findViewById(R.id.botonEnviarCalificacion);
                btEnviarCalificacion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Abre la página del app para que el usuario pueda calificarla
                        Intent intentCalificar = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.webApp)));
                        startActivity(intentCalificar);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return true;
            }
            case R.id.item2: // Sugerencias
                try {
                    Intent intentSugerencias = new Intent(Intent.ACTION_SEND);
                    intentSugerencias.setType("text/plain");
                    intentSugerencias.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.comentarios));
                    //Destinatario del correo
                    intentSugerencias.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.correoDesarrollador)});
                    // EXTRA_EMAIL takes a String array. A plain String would not be read as the
                    // recipient.
                    startActivity(intentSugerencias);
                }catch(Exception e){
                    //Si no hay ninguna app para esta acción se ignora
                }
                return true;
            case R.id.item3: // Compartir APP
                try {
                    Intent intentCompartir = new Intent(Intent.ACTION_SEND);
                    intentCompartir.setType("text/plain");
                    intentCompartir.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    intentCompartir.putExtra(Intent.EXTRA_TEXT, getString(R.string.tituloCompartir) + "\n" + getString(R.string.webApp));
                    startActivity(intentCompartir);
                }catch(Exception e){
                    //Si no hay ninguna app para esta acción se ignora
                }
                return true;
            case R.id.item4:{// políticas
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.webPoliticas)));
                startActivity(intent);
                return true;
            }
            case R.id.item5: // Acerca de
            {
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.mensaje_acercade);
                dialog.show();
                return true;
            }
            default:
                // Ids not matched above go to the superclass so the items it handles itself keep
                // working.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void seleccionVolumen1(int posicion) {
        // A player already present at R.id.reproductor is updated in place. Otherwise a new player
        // replaces the list in the main container, and the back stack entry lets Back return to
        // the list.
        ReproductorVolumen1 mfragmentoReproductor = (ReproductorVolumen1) getSupportFragmentManager().findFragmentById(R.id.reproductor);
        if (mfragmentoReproductor != null){
            //Notifica al fragmento ReproductorSonido que cargue el sonido y su metadatos
            mfragmentoReproductor.actualizarVista(posicion);
        }else{
            //Coloca dentro del FrameLayout el fragmento ReproductorSonido
            getSupportFragmentManager().beginTransaction().replace(R.id.contenedorPrincipal, ReproductorVolumen1.getInstance(posicion)).addToBackStack(null).commit();
        }
    }

    @Override
    public void seleccionVolumen2(int posicion) {
        // Same flow as seleccionVolumen1, for the second volume's player.
        ReproductorVolumen2 mfragmentoReproductor = (ReproductorVolumen2) getSupportFragmentManager().findFragmentById(R.id.reproductor);
        if (mfragmentoReproductor != null){
            //Notifica al fragmento ReproductorSonido que cargue el sonido y su metadatos
            mfragmentoReproductor.actualizarVista(posicion);
        }else{
            //Coloca dentro del FrameLayout el fragmento ReproductorSonido
            getSupportFragmentManager().beginTransaction().replace(R.id.contenedorPrincipal, ReproductorVolumen2.getInstance(posicion)).addToBackStack(null).commit();
        }
    }

    @Override
    public void seleccionVolumen3(int posicion) {
        // Same flow as seleccionVolumen1, for the third volume's player.
        ReproductorVolumen3 mfragmentoReproductor = (ReproductorVolumen3) getSupportFragmentManager().findFragmentById(R.id.reproductor);
        if (mfragmentoReproductor != null){
            //Notifica al fragmento ReproductorSonido que cargue el sonido y su metadatos
            mfragmentoReproductor.actualizarVista(posicion);
        }else{
            //Coloca dentro del FrameLayout el fragmento ReproductorSonido
            getSupportFragmentManager().beginTransaction().replace(R.id.contenedorPrincipal, ReproductorVolumen3.getInstance(posicion)).addToBackStack(null).commit();
        }
    }

    /**
     * Builds the request, sizes the banner to the screen width, then loads it. It is called once,
     * from onCreate.
     */
    private void CargadelBanner() {
        //Carga el anuncio dentro del FrameLayout
        final AdRequest adRequest = new AdRequest.Builder().build();
        //Determina el tamaño del anuncio
        AdSize adSize = getAdSize();
        // The size must be set before loadAd.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

    }

    //Determina el ancho del anuncio
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Adaptive banners take their width in dp, so the pixel width is divided by density and
        // truncated. For example, 1080 px at density 2.75 gives 392 dp.
        float adWidthPixels = outMetrics.widthPixels;

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density));
    }
}
