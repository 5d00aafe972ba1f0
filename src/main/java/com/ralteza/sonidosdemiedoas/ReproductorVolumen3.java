/*
 * Gives the shared player volume 3's title, category and url arrays, all read at one row position.
 */
package com.ralteza.sonidosdemiedoas;

/**
 * Player of volume 3, opened by MainActivity.seleccionVolumen3.
 */
public class ReproductorVolumen3 extends ReproductorSonido {
    /**
     * Kept public and without arguments so the system can rebuild the fragment.
     */
    public ReproductorVolumen3() {
        super(R.array.titulosSonidosVolumen3, R.array.categoriasSonidosVolumen3, R.array.urlSonidosVolumen3);
    }

    public static ReproductorVolumen3 getInstance(int posicion) {
        return conPosicion(new ReproductorVolumen3(), posicion);
    }
}
