// Stand-in for DevToDev's log levels.
package com.devtodev.core.utils.log;

public enum LogLevel {
	Debug
}
