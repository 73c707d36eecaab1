/*
 * A Page whose rows are Person objects; it adds no members.
 */
package com.net.data.model;

public class PersonPage extends Page<Person> {
}
