/*
 * Gives the shared player volume 2's title, category and url arrays, all read at one row position.
 */
package com.ralteza.sonidosdemiedoas;

/**
 * Player of volume 2, opened by MainActivity.seleccionVolumen2.
 */
public class ReproductorVolumen2 extends ReproductorSonido {
    /**
     * Kept public and without arguments so the system can rebuild the fragment.
     */
    public ReproductorVolumen2() {
        super(R.array.titulosSonidosVolumen2, R.array.categoriasSonidosVolumen2, R.array.urlSonidosVolumen2);
    }

    public static ReproductorVolumen2 getInstance(int posicion) {
        return conPosicion(new ReproductorVolumen2(), posicion);
    }
}
