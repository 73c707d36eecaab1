/*
 * A Page whose rows are ClassInfo objects; it adds no members.
 */
package com.net.data.model;

public class ClassPage extends Page<ClassInfo> {
}
