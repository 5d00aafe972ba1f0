/*
 * Adapts a list of PojoClase objects for an Android list, inflating the item_lista layout for each
 * row and showing the item's sound and category text.
 */
package com.ralteza.sonidosdemiedoas.adaptador;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralteza.sonidosdemiedoas.R;
import com.ralteza.sonidosdemiedoas.pojo.PojoClase;

import java.util.List;

public class AdaptadorPojo extends ArrayAdapter<PojoClase> {


    /**
     * The given list backs the adapter, so getItem in getView reads from it by position.
     */
    public AdaptadorPojo(Context context, List<PojoClase> datos) {
        super(context, R.layout.item_lista, datos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        LayoutInflater inflater = LayoutInflater.from(getContext());
        @SuppressLint("ViewHolder") View item = inflater.inflate(R.layout.item_lista, null);

        TextView textoSonido = item.findViewById(R.id.texto_sonido);
        TextView textoCategoria = item.findViewById(R.id.texto_categoria);

        // Row 0 shows the first list element's sound and category.
        textoSonido.setText(getItem(position).getSonido());
        textoCategoria.setText(getItem(position).getCategoria());

        return item;
    }
}
