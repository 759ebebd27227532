/*
 * Declares an empty user type with no fields or methods.
 */
package com.renvator.courses.Models;

public class User {
}
