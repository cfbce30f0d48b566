/*
 * Mutable holder describing one reflected field: its name, serialized name and alias, its
 * java.lang.reflect.Field handle, and boolean flags for serializing, deserializing, required,
 * omitted, ignored and a deprecated legacy mark. Setters store values as given, with no checks.
 * Every boolean starts false, so a new instance reports neither serialize nor deserialize until a
 * setter turns them on.
 */
package com.mirezo.json.reflect.model;

import java.lang.reflect.Field;

public class FieldInfo {

  private String name;

  private String serializedName;
  private String alias;

  private boolean required;

  private boolean omitted;

  private boolean ignored;
  /**
   * Reflective handle of the described field; it stays null until setField is called.
   */
  private Field field;

  @Deprecated
  private boolean legacy;
  /**
   * Defaults to false, so isSerialize returns false until setSerialize(true) is called.
   */
  private boolean serialize;

  private boolean deserialize;

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setField(Field field) {
    this.field = field;
  }

  public void setSerialize(boolean serialize) {
    this.serialize = serialize;
  }

  public void setSerializedName(String serializedName) {
    this.serializedName = serializedName;
  }

  public void setDeserialize(boolean deserialize) {
    this.deserialize = deserialize;
  }

  public boolean isSerialize() {
    return this.serialize;
  }

  public void setAlias(String alias) {
    this.alias = alias;
  }

  public void setRequired(boolean required) {
    this.required = required;
  }

  public boolean isDeserialize() {
    return this.deserialize;
  }

  public void setIgnored(boolean ignored) {
    this.ignored = ignored;
  }

  public boolean isOmitted() {
    return this.omitted;
  }

  public void setOmitted(boolean omitted) {
    this.omitted = omitted;
  }

  public boolean isLegacy() {
    return this.legacy;
  }

  public void setLegacy(boolean legacy) {
    this.legacy = legacy;
  }
}
