package com.ralteza.sonidosdemiedoas.pojo;

/**
 * One sound of a volume: its title, its category and the address it plays from.
 */
public class PojoClase {
    private final String sonido;
    private final String categoria;
    private final String url;

    public PojoClase(String sonido, String categoria, String url) {
        this.sonido = sonido;
        this.categoria = categoria;
        this.url = url;
    }

    public String getSonido() {
        return sonido;
    }

    public String getCategoria() {
        return categoria;
    }
}
