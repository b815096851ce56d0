/*
 * Lists a menu's items while hiding its current item. checkedPosition holds that item's index in
 * the full list, or -1. getCount drops one entry when it is set, and getItem skips over it by
 * shifting later positions up by one. notifyDataSetChanged recomputes it first, so counts and
 * positions match the menu.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garlevel.edgelighting.R;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    /**
     * -1 means no current item is hidden.
     */
    public int checkedPosition = -1;
    public final MenuListPresenter presenter;

    public MenuItemAdapter(MenuListPresenter menuListPresenter) {
        this.presenter = menuListPresenter;
        // Computed here so getCount and getItem are right before the first notify.
        updateCheckedPosition();
    }

    @Override
    public final MenuEntry getItem(int i) {
        MenuListPresenter menuListPresenter = this.presenter;
        MenuModel menuModel = menuListPresenter.menu;
        menuModel.ensureItems();
        ArrayList arrayList = menuModel.items;
        int i2 = this.checkedPosition;
        // Items A, B, C with B current (index 1): position 0 gives A, and position 1 maps to 2 and
        // gives C.
        if (i2 >= 0 && i >= i2) {
            i++;
        }
        return (MenuEntry) arrayList.get(i);
    }

    public final void updateCheckedPosition() {
        MenuListPresenter menuListPresenter = this.presenter;
        MenuEntry menuEntry = menuListPresenter.menu.currentItem;
        if (menuEntry != null) {
            menuListPresenter.menu.ensureItems();
            ArrayList arrayList = menuListPresenter.menu.items;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                // Compared by reference, so an equal but distinct entry is not treated as current.
                if (((MenuEntry) arrayList.get(i)) == menuEntry) {
                    this.checkedPosition = i;
                    return;
                }
            }
        }
        this.checkedPosition = -1;
    }

    @Override
    public final long getItemId(int i) {
        // Ids are plain adapter positions, so they shift when the hidden item changes.
        return i;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Recomputed before the base notify so observers see the new count.
        updateCheckedPosition();
        super.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        MenuListPresenter menuListPresenter = this.presenter;
        MenuModel menuModel = menuListPresenter.menu;
        menuModel.ensureItems();
        int size = menuModel.items.size();
        if (this.checkedPosition < 0) {
            return size;
        }
        return size - 1;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A given view is reused as it is; a new one is inflated only when none is passed in.
        if (view == null) {
            view = this.presenter.inflater.inflate(R.layout.abc_list_menu_item_layout, viewGroup, false);
        }
        ((MenuItemView) view).bind(getItem(i));
        return view;
    }
}
