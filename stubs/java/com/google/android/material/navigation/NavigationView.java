// Stand-in for Material's NavigationView: lists the items of its app:menu and reports a tap.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import com.miderel.catholicbible.R;

/**
 * Builds plain text rows; headers, icons and checked highlighting of the library's view are
 * absent.
 */
public class NavigationView extends ScrollView {
    private OnNavigationItemSelectedListener listener;

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        Menu menu = new PopupMenu(context, this).getMenu();
        new android.view.MenuInflater(context).inflate(a.getResourceId(R.styleable.NavigationView_menu, 0), menu);
        a.recycle();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addItems(menu, list);
        addView(list);
    }

    private void addItems(Menu menu, LinearLayout list) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextSize(18);
            row.setPadding(48, 32, 48, 32);
            list.addView(row);
            if (item.hasSubMenu()) {
                row.setEnabled(false);
                addItems(item.getSubMenu(), list);
            } else {
                row.setOnClickListener(v -> listener.onNavigationItemSelected(item));
            }
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored: rows here show titles only, no icons to tint.
     */
    public void setItemIconTintList(ColorStateList tint) {
    }
}
