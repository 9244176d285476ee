/*
 * A plain container that does nothing until a subclass fills its list.
 */
package com.torvanor.layout.collagemaker.collagelist;

import java.util.List;

/**
 * A family of layouts for one number of pictures. Subclasses such as CollageTwo fill
 * collageLayoutList in their constructor.
 */
public class Collage {

    public List<CollageLayout> collageLayoutList;
}
