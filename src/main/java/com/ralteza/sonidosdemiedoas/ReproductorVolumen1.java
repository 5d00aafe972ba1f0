/*
 * Gives the shared player volume 1's title, category and url arrays, all read at one row position.
 */
package com.ralteza.sonidosdemiedoas;

/**
 * Player of volume 1, opened by MainActivity.seleccionVolumen1.
 */
public class ReproductorVolumen1 extends ReproductorSonido {
    /**
     * Kept public and without arguments so the system can rebuild the fragment.
     */
    public ReproductorVolumen1() {
        super(R.array.titulosSonidosVolumen1, R.array.categoriasSonidosVolumen1, R.array.urlSonidosVolumen1);
    }

    public static ReproductorVolumen1 getInstance(int posicion) {
        return conPosicion(new ReproductorVolumen1(), posicion);
    }
}
