/*
 * Registers the EKL method mapping table with the knowledge dictionary when this library is added.
 */
package com.lanvebex.businessrule.eklmethod;

import com.lanvebex.knowledge_itfs.KweAddLibraryAbstract;
import com.lanvebex.knowledge_itfs.KweInterfacesServices;

public class ENOUIAttributeLibrary {

	  public static class KweENOUIAttributeLibrary extends KweAddLibraryAbstract {

		    @Override
		    protected void addInternal(Object ctx) {

		      // Only the mapping class is listed here; its EKL_EXTERNAL_METHODS table declares
		      // every method.
		      KweInterfacesServices.getKweDictionary().addTypesToBuild(ctx, new Class<?>[] {

		    		  ENOUIAttributeEKLMethodMapping.class

		      });

		    }

		  }

}
