/*
 * Shows the popform layout as a titled dialog that closes when its cancel button is tapped; the
 * activity's options menu opens it through show().
 */
package com.elrilia.eenglish4;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class Popmenuclass extends DialogFragment implements View.OnClickListener {
    View form;
    Button bucancel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        form =inflater.inflate(R.layout.popform,container,false);
        bucancel = form.findViewById(R.id.bucancel);
        bucancel.setOnClickListener(this);
        // getDialog() is set because the fragment is shown through show(), so the title can be set
        // here.
        getDialog().setTitle("حول سامي المثالي");
        return form;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
