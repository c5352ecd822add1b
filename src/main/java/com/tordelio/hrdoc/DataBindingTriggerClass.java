package com.tordelio.hrdoc;

/**
 * An empty class, so nothing here is referenced by the code shown.
 */
public class DataBindingTriggerClass {
}
