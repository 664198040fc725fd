package com.baidu.location;

/**
 * Stand-in for an obfuscated interface of the Baidu location SDK, which no registry serves.
 * LogHelper implements it and needs no member from it.
 */
public interface i {
}
