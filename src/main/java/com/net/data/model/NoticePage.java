/*
 * A Page whose rows are Notice objects; it adds no members.
 */
package com.net.data.model;

public class NoticePage extends Page<Notice> {
}
