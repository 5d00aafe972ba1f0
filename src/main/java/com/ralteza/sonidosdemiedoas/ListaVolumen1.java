package com.ralteza.sonidosdemiedoas;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.ralteza.sonidosdemiedoas.adaptador.AdaptadorPojo;
import com.ralteza.sonidosdemiedoas.pojo.PojoClase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Lists the first volume of sounds and passes the tapped row to the host activity.
 */
public class ListaVolumen1 extends Fragment {
    // Fragmento que muestra la lista de sonidos de miedo
    private ArrayList<PojoClase> listado;
    private ListView lista;
    private InterfaceVolumen1 implementar1;
    private InterstitialAd AnuncioIntersticial;

    @Override
    public void onAttach(Context context) {
        //Establece la comunicación con la Activity principal
        super.onAttach(context);
        try {
            // Fails here at attach time, naming the host, rather than at the first tap.
            implementar1 = (InterfaceVolumen1) context;
        }catch (ClassCastException e){
            throw new ClassCastException(context.toString() + "debe implementar InterfaceVolumen1.");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vistaListado = inflater.inflate(R.layout.lista_de_seleccion, container, false);
        //Creamos el anuncio intersticial
        if (getContext() != null) {
            AnuncioIntersticial = new InterstitialAd(getContext());
            AnuncioIntersticial.setAdUnitId(getString(R.string.anuncioIntersticial));
            final AdRequest adRequest = new AdRequest.Builder().build();
            AnuncioIntersticial.loadAd(adRequest);
            // An interstitial can be shown once per load, so closing it loads the next one for
            // later taps.
            AnuncioIntersticial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    AnuncioIntersticial.loadAd(new AdRequest.Builder().build());
                }
            });
        }

        //Recuperamos los datos del string.xml
        //String [] array string que guarda todos los títulos de cada sonido
        String [] arrayStringTitulos = getResources().getStringArray(R.array.titulosSonidosVolumen1);
        //String [] array string que guarda todas las categorías de cada sonido
        String [] arrayStringCategorias = getResources().getStringArray(R.array.categoriasSonidosVolumen1);
        //String [] array string que guarda todas las urls de cada sonido
        String [] arrayStringUrl = getResources().getStringArray(R.array.urlSonidosVolumen1);

        //Creamos el ArrayList de tipo PojoClases llamado listado
        listado = new ArrayList<>();

        // For para insertar en listado los datos de los sonidos extraidos del string.xml
        for (int a = 0; a < arrayStringTitulos.length; a++){
            // The three arrays line up by index. Categories and URLs need at least as many entries
            // as titles, or this throws ArrayIndexOutOfBoundsException.
            listado.add(new PojoClase(arrayStringTitulos[a], arrayStringCategorias[a], arrayStringUrl[a]));
        }

        //Permite enumerar la lista de sonidos
        AdaptadorPojo adaptadorPojo = new AdaptadorPojo(getContext(), listado);

        //Muestra el listado and set el adapter
        lista = vistaListado.findViewById(R.id.lista_sonidos);
        lista.setAdapter(adaptadorPojo);

        //Permite notificar al reproductor el sonido en que el usuario hizo click
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int posicion, long id) {
                // If no ad has loaded yet, the selection still goes through at once.
                if (AnuncioIntersticial.isLoaded()) {
                    AnuncioIntersticial.show();
                }
                // posicion is both the row index and the index into the three resource arrays.
                implementar1.seleccionVolumen1(posicion); //La interfaz deberá hacer esto
            }
        });

        return vistaListado;
    }

    //Interfaz implementada dentro del main del app
    public interface InterfaceVolumen1 {
        void seleccionVolumen1(int posicion);
    }

    /**
     * Also runs after Back from the player, so the title is reset each time the list shows again.
     */
    @Override
    public void onResume() {
        super.onResume();
        //Permite cambiar el título de la actividad
        getActivity().setTitle(R.string.sonidos_vol_1);
    }
}
