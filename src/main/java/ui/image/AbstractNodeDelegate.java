/*
 * Abstract base that marks subclasses as Function1 without adding members.
 */
package ui.image;

import functions.Function1;

public abstract class AbstractNodeDelegate implements Function1 {}
