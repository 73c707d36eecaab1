/*
 * A Page whose rows are TypeItem objects; it adds no members.
 */
package com.net.data.model;

public class TypePage extends Page<TypeItem> {
}
