package com.tordelio.hrdoc;

/**
 * An empty class; nothing refers to it.
 */
public class DataBindingTriggerClass {
}
