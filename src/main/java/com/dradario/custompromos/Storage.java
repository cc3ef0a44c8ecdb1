/*
 * Count-and-lookup storage; getCount may fail with the nested checked StorageException.
 */
package com.dradario.custompromos;

public interface Storage {
  int getCount() throws StorageException;

  boolean contains(String key);

  class StorageException extends Exception {
  }
}
