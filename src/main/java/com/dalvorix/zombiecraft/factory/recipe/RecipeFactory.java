/*
 * Reads the "recipes" section of the plugin config and registers one shaped crafting recipe per
 * entry with the server. Each entry supplies a space-separated shape and an ingredients map from
 * symbol to material name. An entry is skipped with a console message when its shape is missing,
 * any ingredient fails to parse, or no ingredients remain. init must run after the plugin's config
 * and settings are available, since it reads both.
 */
package com.dalvorix.zombiecraft.factory.recipe;

import com.dalvorix.zombiecraft.ZombieCraft;

import java.util.ArrayList;
import java.util.List;

import javafx.util.Pair;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class RecipeFactory
{
    private final ZombieCraft plugin;

    public void init()
    {
        final FileConfiguration config = plugin.getConfig();
        final ConfigurationSection section = config.getConfigurationSection("recipes");
        if (section == null) return;
        recipeLoop: for (final String key : section.getKeys(false))
        {
            // Any key other than exactly "bandage" yields the morphine item, so the result depends
            // only on that one comparison.
            final ItemStack result = key.equals("bandage") ? plugin.getSettings().getBandageItem() : plugin.getSettings().getMorphineItem();
            if (section.getString(key + ".shape") == null)
            {
                System.out.println("Could not create \"" + key + "\" recipe. Reason: Shape is empty.");
                continue;
            }
            // Rows are split on single spaces, so "ABA BBB ABA" gives three rows of three symbols
            // each.
            final String[] shape = section.getString(key + ".shape").split(" ");
            final List<Pair<Character, Material>> ingredients = new ArrayList<>();
            final ConfigurationSection recipeIngredients = section.getConfigurationSection(key + ".ingredients");
            if (recipeIngredients != null) for (final String ingredientKey : recipeIngredients.getKeys(false))
            {
                try
                {
                    // Only the first character of the ingredient key is used as the symbol. Any
                    // exception here, such as an unknown material name or a missing value,
                    // abandons the whole recipe, not just this ingredient.
                    final char character = ingredientKey.charAt(0);
                    final Material material = Material.valueOf(recipeIngredients.getString(ingredientKey).toUpperCase());
                    ingredients.add(new Pair<>(character, material));
                }
                catch (final Exception ignored)
                {
                    System.out.println("Could not create \"" + key + "\" recipe. Reason: Ingredients has a invalid material.");
                    System.out.println("More especific: " + ingredientKey);
                    continue recipeLoop;
                }
            }
            if (ingredients.isEmpty())
            {
                System.out.println("Could not create \"" + key + "\" recipe. Reason: Ingredients is empty.");
                continue;
            }
            final ShapedRecipe shapedRecipe = new ShapedRecipe(result);
            shapedRecipe.shape(shape);
            for (final Pair<Character, Material> ingredient : ingredients)
            {
                shapedRecipe.setIngredient(ingredient.getKey(), ingredient.getValue());
            }
            Bukkit.getServer().addRecipe(shapedRecipe);
            System.out.println("Recipe \"" + key + "\" registered");
        }
    }

    public RecipeFactory(final ZombieCraft plugin)
    {
        this.plugin = plugin;
    }
}
