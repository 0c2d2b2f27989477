/*
 * Declares an empty entity class with no fields or behavior.
 */
package com.hnly.cyhk.entity

class SimpleVideoBean
