// Stand-in for the Bukkit 1.12 API (no registry serves it): only what ZombieCraft calls.
package org.bukkit.inventory;

import java.util.HashMap;

/** Thirty-six slots; the first is the one held in hand. */
public class PlayerInventory {

    private final ItemStack[] contents = new ItemStack[36];

    /** Each item joins a similar stack, or else takes the first empty slot; what finds no room is returned by its index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int index = 0; index < items.length; index++) {
            ItemStack item = items[index];
            int slot = -1;
            for (int i = contents.length - 1; i >= 0; i--) {
                if (contents[i] == null) slot = i;
                else if (contents[i].isSimilar(item)) {
                    slot = i;
                    break;
                }
            }
            if (slot < 0) left.put(index, item);
            else if (contents[slot] == null) contents[slot] = item.clone();
            else contents[slot].setAmount(contents[slot].getAmount() + item.getAmount());
        }
        return left;
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    public ItemStack getItemInHand() {
        return contents[0];
    }

    public void setItemInHand(ItemStack item) {
        contents[0] = item;
    }
}
