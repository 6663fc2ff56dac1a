/*
 * Declares an empty Shop type with no state or methods.
 */
package com.dalvorix.zombiecraft.model.shop;

public class Shop {
}
