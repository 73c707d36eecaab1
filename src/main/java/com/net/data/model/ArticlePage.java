/*
 * A Page whose rows are Article objects; it adds no members.
 */
package com.net.data.model;

public class ArticlePage extends Page<Article> {
}
