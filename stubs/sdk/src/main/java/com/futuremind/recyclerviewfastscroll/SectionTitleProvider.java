// Local stand-in of the fast-scroll library's section title contract (com.futuremind.recyclerviewfastscroll), not the library.
package com.futuremind.recyclerviewfastscroll;

public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
