/*
 * A Page whose rows are Contact objects; it adds no members.
 */
package com.net.data.model;

public class ContactPage extends Page<Contact> {
}
