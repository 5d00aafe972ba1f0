package com.ralteza.sonidosdemiedoas;

import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Main menu with three buttons. Each button opens one volume's list, after showing an interstitial
 * if one is ready.
 */
public class MenuPrincipal extends Fragment {
    //Fragmento que muestra los botones (Menu Principal), para solicitar el volumen es decir la categoria deseada
    public static View view;
    private InterstitialAd AnuncioIntersticial;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The static view may still hold an earlier view, so that one is detached from its old
        // parent before a new one is inflated.
        if (view != null){//Si el layout no está vacío entonces
            ViewGroup padre = (ViewGroup) view.getParent(); //utilizarlo
            if (padre != null){//Si no el padre no está vacío y existe : remover la vista (View) de este padre
                padre.removeView(view);
            }
        }
        try{ //Se quita la vista anterior de su padre para evitar el error de vista ya asignada a un viewgroup
            // If inflation throws, view keeps its previous value: the view detached above, or null
            // once onDestroyView has cleared it.
            view = inflater.inflate(R.layout.menu_principal, container, false);
        }catch (InflateException e){
            e.printStackTrace();
        }
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        //Creamos el anuncio intersticial
        if (getContext() != null) {
            AnuncioIntersticial = new InterstitialAd(getContext());
            AnuncioIntersticial.setAdUnitId(getString(R.string.anuncioIntersticial));
            final AdRequest adRequest = new AdRequest.Builder().build();
            AnuncioIntersticial.loadAd(adRequest);
            // Closing the ad loads a fresh one, since each load can be shown only once.
            AnuncioIntersticial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    AnuncioIntersticial.loadAd(new AdRequest.Builder().build());
                }
            });
        }

        Button BotonSonidos1 = view.findViewById(R.id.botonSonidos1);
        Button BotonSonidos2 = view.findViewById(R.id.botonSonidos2);
        Button BotonSonidos3 = view.findViewById(R.id.botonSonidos3);

        //Asigna nuevo fragment (ListaVolumen1) al pulsar el primer botón
        BotonSonidos1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // If no ad is ready, the list opens without one.
                if (AnuncioIntersticial.isLoaded()) {
                    AnuncioIntersticial.show();
                }
                // addToBackStack lets Back return to this menu. Order inside the transaction does
                // not matter, since all of it applies on commit.
                FragmentTransaction manejadorSitios = getFragmentManager().beginTransaction().addToBackStack(null);
                //Coloca dentro del FrameLayout el fragmento ListaVolumen1
                manejadorSitios.replace(R.id.contenedorPrincipal, new ListaVolumen1());
                manejadorSitios.commit();
            }
        });

        //Asigna nuevo fragment (ListaVolumen2) al pulsar el segundo botón
        BotonSonidos2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (AnuncioIntersticial.isLoaded()) {
                    AnuncioIntersticial.show();
                }
                // Same as the first button, opening ListaVolumen2.
                FragmentTransaction manejadorSitios = getFragmentManager().beginTransaction().addToBackStack(null);
                //Coloca dentro del FrameLayout el fragmento ListaVolumen2
                manejadorSitios.replace(R.id.contenedorPrincipal, new ListaVolumen2());
                manejadorSitios.commit();
            }
        });

        //Asigna nuevo fragment (ListaVolumen3) al pulsar el tercer botón
        BotonSonidos3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (AnuncioIntersticial.isLoaded()) {
                    AnuncioIntersticial.show();
                }
                // Same as the first button, opening ListaVolumen3.
                FragmentTransaction manejadorSitios = getFragmentManager().beginTransaction().addToBackStack(null);
                //Coloca dentro del FrameLayout el fragmento ListaVolumen3
                manejadorSitios.replace(R.id.contenedorPrincipal, new ListaVolumen3());
                manejadorSitios.commit();
            }
        });

        return view;
    }

    /**
     * Also runs when Back returns here from a list, so the app name replaces that list's title.
     */
    @Override
    public void onResume() {
        super.onResume();
        //Permite cambiar el título de la actividad
        getActivity().setTitle(R.string.app_name);
    }

    /**
     * Clears the static view, so that it does not keep the activity alive once the menu is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        view = null;
    }
}
