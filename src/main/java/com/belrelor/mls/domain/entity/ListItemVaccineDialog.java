/*
 * A LinearLayout row that inflates list_item_vaccine into itself, binds its text and chk views
 * with ButterKnife, and keeps a code and a name beside them. Enabled and selected state set on the
 * row is passed on to both child views, so they can restyle together.
 */
package com.belrelor.mls.domain.entity;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrelor.mls.R;

public class ListItemVaccineDialog extends LinearLayout {
    @BindView(R.id.text) public TextView text;
    @BindView(R.id.chk) public View chk;

    private String code;

    private String name;

    public ListItemVaccineDialog(Context context) {
        super(context);

        initView(context);
    }

    public ListItemVaccineDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation and binding must run before text is used below; without them, text would still
        // be null.
        initView(context);

        int[] attrsArray = { R.attr.vaccineName };
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, attrsArray, 0, 0);

        // Both the name and the label come from the vaccineName attribute. A later setName changes
        // only the field, not the shown text. The one-argument constructor leaves name null.
        name = ta.getString(0);
        text.setText(ta.getString(0));
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.list_item_vaccine, this, true);

        ButterKnife.bind(this);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        text.setEnabled(enabled);
        chk.setEnabled(enabled);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        text.setSelected(selected);
        chk.setSelected(selected);
    }
}
