/*
 * Holds nothing: the class body declares no fields or methods.
 */
package com.renvator.courses.JSONSchemas;

public class LanguageSchema {
}
