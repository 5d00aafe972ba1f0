package com.ralteza.sonidosdemiedoas;

/**
 * Single instance that MainActivity takes when it first starts.
 */
public class Notificaciones {
    private static final Notificaciones instancia = new Notificaciones();

    private Notificaciones() {}

    public static Notificaciones getInstance() {
        return instancia;
    }
}
