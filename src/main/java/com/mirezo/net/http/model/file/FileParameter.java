package com.mirezo.net.http.model.file;

/**
 * A file to upload under a parameter name. Request only keys it by name; nothing adds one yet.
 */
public class FileParameter {
}
