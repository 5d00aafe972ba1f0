package com.ralteza.sonidosdemiedoas;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.IOException;

/**
 * Plays one sound of a volume and shows its title and category. Each volume's player names its
 * own three arrays, which line up by posicion as in the lists.
 */
public abstract class ReproductorSonido extends Fragment {
    // Fragmento que reproduce el sonido elegido en la lista
    private static final String POSICION = "posicion";
    private final int titulos;
    private final int categorias;
    private final int urls;
    private TextView textoSonido;
    private TextView textoCategoria;
    MediaPlayer reproductor;

    ReproductorSonido(int titulos, int categorias, int urls) {
        this.titulos = titulos;
        this.categorias = categorias;
        this.urls = urls;
    }

    //Guarda la posición del sonido en los argumentos del fragmento
    static <T extends ReproductorSonido> T conPosicion(T reproductorSonido, int posicion) {
        Bundle argumentos = new Bundle();
        argumentos.putInt(POSICION, posicion);
        reproductorSonido.setArguments(argumentos);
        return reproductorSonido;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vista = inflater.inflate(R.layout.reproductor_sonido, container, false);
        textoSonido = vista.findViewById(R.id.texto_sonido);
        textoCategoria = vista.findViewById(R.id.texto_categoria);
        actualizarVista(getArguments().getInt(POSICION));
        return vista;
    }

    /**
     * Carga el sonido de la posición dada y sus metadatos, y deja de sonar el anterior.
     */
    public void actualizarVista(int posicion) {
        String titulo = getResources().getStringArray(titulos)[posicion];
        textoSonido.setText(titulo);
        textoCategoria.setText(getResources().getStringArray(categorias)[posicion]);
        getActivity().setTitle(titulo);

        liberar();
        reproductor = new MediaPlayer();
        reproductor.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            reproductor.setDataSource(getResources().getStringArray(urls)[posicion]);
            reproductor.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        //Al salir del reproductor se detiene el sonido
        liberar();
        super.onDestroyView();
    }

    // release() also stops a sound that is playing.
    private void liberar() {
        if (reproductor != null) {
            reproductor.release();
            reproductor = null;
        }
    }
}
