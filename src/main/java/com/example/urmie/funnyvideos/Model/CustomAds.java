/*
 * Declares an empty class with no declared fields or methods.
 */
package com.example.urmie.funnyvideos.Model;

public class CustomAds {
}
